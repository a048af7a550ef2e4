-- The question bank: schema and a small plain-text sample. Read once by DatabaseUtils,
-- which builds the app's question database from it on first use.
CREATE TABLE ke_mu (typeCode TEXT PRIMARY KEY, typeDesc TEXT, parentId TEXT, appCode TEXT);
CREATE TABLE special (id INTEGER PRIMARY KEY, keMuCode TEXT NOT NULL, typeId TEXT, typeCode TEXT, typeName TEXT, subjectNum INTEGER);
CREATE TABLE chapter (id INTEGER PRIMARY KEY, code TEXT NOT NULL, parentId TEXT, title TEXT, typeCode TEXT, typeId TEXT, pageMode INTEGER, subjectNum INTEGER);
CREATE TABLE question (id INTEGER PRIMARY KEY, chapterCode TEXT NOT NULL, question TEXT, options TEXT, answer TEXT, analysis TEXT);
CREATE INDEX chapter_parent ON chapter (parentId);
CREATE INDEX question_chapter ON question (chapterCode);

INSERT INTO ke_mu VALUES ('hs_zg', '护士执业资格', '0', 'hlzyzs');
INSERT INTO ke_mu VALUES ('hs_hs', '初级护师', '0', 'hlzyzs');

INSERT INTO special VALUES (1, 'hs_zg', '11', 'zg_zjlx', '章节练习', 12);
INSERT INTO special VALUES (2, 'hs_zg', '12', 'zg_zxlx', '专项练习', 3);
INSERT INTO special VALUES (3, 'hs_hs', '21', 'hs_zjlx', '章节练习', 9);
INSERT INTO special VALUES (4, 'hs_hs', '22', 'hs_zxlx', '专项练习', 3);

-- pageMode 1: a chapter that holds questions; 0: a chapter of sub-chapters
INSERT INTO chapter VALUES (1, 'zg_c1', 'zg_zjlx', '第一章 基础护理', 'hs_zg', '11', 0, 6);
INSERT INTO chapter VALUES (2, 'zg_c1_1', 'zg_c1', '第一节 生命体征', 'hs_zg', '11', 1, 3);
INSERT INTO chapter VALUES (3, 'zg_c1_2', 'zg_c1', '第二节 给药护理', 'hs_zg', '11', 1, 3);
INSERT INTO chapter VALUES (4, 'zg_c2', 'zg_zjlx', '第二章 内科护理', 'hs_zg', '11', 1, 3);
INSERT INTO chapter VALUES (5, 'zg_c3', 'zg_zjlx', '第三章 外科护理', 'hs_zg', '11', 1, 3);
INSERT INTO chapter VALUES (6, 'zg_z1', 'zg_zxlx', '感染控制专项', 'hs_zg', '12', 1, 3);
INSERT INTO chapter VALUES (7, 'hs_c1', 'hs_zjlx', '第一章 护理管理', 'hs_hs', '21', 0, 6);
INSERT INTO chapter VALUES (8, 'hs_c1_1', 'hs_c1', '第一节 护理质量', 'hs_hs', '21', 1, 3);
INSERT INTO chapter VALUES (9, 'hs_c1_2', 'hs_c1', '第二节 护理安全', 'hs_hs', '21', 1, 3);
INSERT INTO chapter VALUES (10, 'hs_c2', 'hs_zjlx', '第二章 儿科护理', 'hs_hs', '21', 1, 3);
INSERT INTO chapter VALUES (11, 'hs_z1', 'hs_zxlx', '急救护理专项', 'hs_hs', '22', 1, 3);

INSERT INTO question VALUES (1, 'zg_c1_1', '成人安静时正常脉搏的范围是', '40～60次/分|60～100次/分|100～120次/分|120～140次/分', 'B', '成人安静时脉搏为60～100次/分。');
INSERT INTO question VALUES (2, 'zg_c1_1', '测量腋温的时间应为', '3分钟|5分钟|10分钟|15分钟', 'C', '腋温测量需10分钟。');
INSERT INTO question VALUES (3, 'zg_c1_1', '成人正常呼吸频率为', '8～12次/分|16～20次/分|24～28次/分|30～34次/分', 'B', '成人安静时呼吸16～20次/分。');
INSERT INTO question VALUES (4, 'zg_c1_2', '给药“三查七对”中的“三查”指', '操作前、中、后查|早、中、晚查|入院、住院、出院查|医生、护士、药师查', 'A', '三查指操作前、操作中、操作后查对。');
INSERT INTO question VALUES (5, 'zg_c1_2', '皮内注射的进针角度为', '5°|15°|30°|90°', 'A', '皮内注射针头斜面向上与皮肤呈5°刺入。');
INSERT INTO question VALUES (6, 'zg_c1_2', '肌内注射最常用的部位是', '三角肌|臀大肌|股外侧肌|腓肠肌', 'B', '臀大肌肌肉厚、神经血管少，最常用。');
INSERT INTO question VALUES (7, 'zg_c2', '心力衰竭病人宜采取的体位是', '平卧位|半坐卧位|头低足高位|俯卧位', 'B', '半坐卧位可减少回心血量，减轻呼吸困难。');
INSERT INTO question VALUES (8, 'zg_c2', '糖尿病病人发生低血糖时首先应', '注射胰岛素|口服糖水|大量饮水|立即运动', 'B', '意识清醒者立即口服含糖食物或糖水。');
INSERT INTO question VALUES (9, 'zg_c2', '高血压病人饮食中应限制', '蛋白质|钠盐|维生素|膳食纤维', 'B', '每日钠盐宜少于6克。');
INSERT INTO question VALUES (10, 'zg_c3', '术前禁食的主要目的是', '减少术后腹胀|防止麻醉时呕吐误吸|减轻伤口疼痛|预防感染', 'B', '禁食可防止麻醉或术中呕吐引起窒息和吸入性肺炎。');
INSERT INTO question VALUES (11, 'zg_c3', '胸腔闭式引流瓶应低于胸腔', '10～20厘米|20～30厘米|60～100厘米|150厘米以上', 'C', '引流瓶低于胸壁引流口60～100厘米，防止逆流。');
INSERT INTO question VALUES (12, 'zg_c3', '烧伤面积估计常用的方法是', '九分法|五分法|三分法|十分法', 'A', '中国新九分法是常用的烧伤面积估计方法。');
INSERT INTO question VALUES (13, 'zg_z1', '最有效的预防医院感染的措施是', '使用抗生素|手卫生|紫外线消毒|隔离病人', 'B', '手卫生是预防医院感染最简单有效的措施。');
INSERT INTO question VALUES (14, 'zg_z1', '使用后的针头应放入', '生活垃圾袋|锐器盒|黄色垃圾袋|回收箱', 'B', '损伤性废物应放入锐器盒。');
INSERT INTO question VALUES (15, 'zg_z1', '无菌物品开启后有效期一般为', '4小时|12小时|24小时|7天', 'C', '无菌包打开后未污染可保存24小时。');
INSERT INTO question VALUES (16, 'hs_c1_1', '护理质量管理常用的循环方法是', 'PDCA循环|SWOT分析|头脑风暴|德尔菲法', 'A', 'PDCA循环即计划、执行、检查、处理。');
INSERT INTO question VALUES (17, 'hs_c1_1', '护理质量评价的三个方面是', '结构、过程、结果|人员、设备、费用|病房、门诊、急诊|早班、中班、夜班', 'A', '护理质量评价包括结构质量、过程质量和结果质量。');
INSERT INTO question VALUES (18, 'hs_c1_1', '护理查房的主要目的是', '检查考勤|提高护理质量|统计工作量|安排排班', 'B', '护理查房以提高护理质量为目的。');
INSERT INTO question VALUES (19, 'hs_c1_2', '预防病人跌倒首先应', '约束病人|评估跌倒风险|限制饮水|减少活动', 'B', '先评估风险，再采取相应防护措施。');
INSERT INTO question VALUES (20, 'hs_c1_2', '发生给药错误后护士首先应', '隐瞒不报|立即报告并观察病人|等待交班|自行处理', 'B', '应立即报告医生和护士长并密切观察病人。');
INSERT INTO question VALUES (21, 'hs_c1_2', '身份识别至少使用的标识数为', '一种|两种|三种|四种', 'B', '查对病人身份至少使用两种标识。');
INSERT INTO question VALUES (22, 'hs_c2', '新生儿正常体温范围是', '35～36℃|36～37.2℃|37.5～38℃|38～39℃', 'B', '新生儿正常体温约为36～37.2℃。');
INSERT INTO question VALUES (23, 'hs_c2', '小儿腹泻最常见的并发症是', '脱水|骨折|贫血|皮疹', 'A', '腹泻易引起脱水和电解质紊乱。');
INSERT INTO question VALUES (24, 'hs_c2', '婴儿添加辅食最先添加的是', '肉末|含铁米粉|鸡蛋|坚果', 'B', '一般先添加强化铁的米粉。');
INSERT INTO question VALUES (25, 'hs_z1', '成人胸外心脏按压的频率为', '60～80次/分|80～100次/分|100～120次/分|140～160次/分', 'C', '按压频率为100～120次/分。');
INSERT INTO question VALUES (26, 'hs_z1', '成人胸外按压的深度为', '2～3厘米|3～4厘米|5～6厘米|7～8厘米', 'C', '成人按压深度5～6厘米。');
INSERT INTO question VALUES (27, 'hs_z1', '单人心肺复苏按压与通气之比为', '15:1|15:2|30:1|30:2', 'D', '成人按压与通气之比为30:2。');
